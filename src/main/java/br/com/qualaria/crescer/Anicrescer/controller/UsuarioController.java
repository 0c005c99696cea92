/*
 * Maps the user and friendship HTTP endpoints under /usuario, with each handler forwarding its
 * path values or validated body to one injected service and returning the result as is. Handlers
 * without an id, such as detalhar, editar and the pending lists, pass nothing that identifies a
 * user, so the services decide which user they act on. Literal paths like /amizades/pendentes sit
 * beside /amizades/{id}, and Spring prefers the literal match, so those words are never parsed as
 * an id.
 */
package br.com.qualaria.crescer.Anicrescer.controller;

import br.com.qualaria.crescer.Anicrescer.controller.request.EditarUsuarioLogadoRequest;
import br.com.qualaria.crescer.Anicrescer.controller.response.EstadoAmizadeResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.ListarAmizadesResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.ListarUsuariosResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioDetalhadoResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioResponse;
import br.com.qualaria.crescer.Anicrescer.service.BuscarUsuarioService;
import br.com.qualaria.crescer.Anicrescer.service.DesfazerAmizadeService;
import br.com.qualaria.crescer.Anicrescer.service.DetalharUsuarioLogadoService;
import br.com.qualaria.crescer.Anicrescer.service.EditarUsuarioLogadoService;
import br.com.qualaria.crescer.Anicrescer.service.EstadoAmizadeService;
import br.com.qualaria.crescer.Anicrescer.service.ListarAmizadesUsuarioService;
import br.com.qualaria.crescer.Anicrescer.service.ListarUsuariosService;
import br.com.qualaria.crescer.Anicrescer.service.ResponderSolicitacaoService;
import br.com.qualaria.crescer.Anicrescer.service.SolicitarAmizadeService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuario")
public class UsuarioController {

    @Autowired
    private DetalharUsuarioLogadoService detalharUsuarioLogadoService;
    @Autowired
    private ListarAmizadesUsuarioService listarAmizadesUsuarioService;
    @Autowired
    private BuscarUsuarioService buscarUsuarioService;
    @Autowired
    private SolicitarAmizadeService solicitarAmizadeService;
    @Autowired
    private ResponderSolicitacaoService responderSolicitacaoService;
    @Autowired
    private EditarUsuarioLogadoService editarUsuarioLogadoService;
    @Autowired
    private ListarUsuariosService listarUsuariosService;
    @Autowired
    private EstadoAmizadeService estadoAmizadeService;
    @Autowired
    private DesfazerAmizadeService desfazerAmizadeService;

    /**
     * Uses the singular /amizade prefix, unlike the plural /amizades routes; DELETE
     * /usuario/amizade/4 passes 4 to the service.
     */
    @DeleteMapping("/amizade/{id}")
    private void desfazerAmizade(@PathVariable Long id) {
        desfazerAmizadeService.desfazer(id);
    }

    /**
     * The two path ids are passed in the order given, so /amizade/3/7 calls verificarAmizade(3,
     * 7).
     */
    @GetMapping("/amizade/{id}/{id2}")
    private EstadoAmizadeResponse verificarAmizade(@PathVariable Long id, @PathVariable Long id2) {
        return estadoAmizadeService.verificarAmizade(id, id2);
    }

    @GetMapping
    private UsuarioDetalhadoResponse detalhar() {
        return this.detalharUsuarioLogadoService.detalhar();
    }

    @PutMapping
    private UsuarioDetalhadoResponse editar(@Valid @RequestBody EditarUsuarioLogadoRequest request) {
        return editarUsuarioLogadoService.editar(request);
    }

    @GetMapping("/{id}")
    private UsuarioResponse buscar(@PathVariable Long id) {
        return buscarUsuarioService.buscar(id);
    }

    /**
     * This overloads buscar by name only. The /busca prefix keeps a text email from matching GET
     * /{id}, where conversion to Long would fail.
     */
    @GetMapping("/busca/{email}")
    private UsuarioResponse buscar(@PathVariable String email) {
        return buscarUsuarioService.porEmail(email);
    }

    /**
     * The id here is any user id taken from the path, while listarPendentes and
     * listarNaoRespondidas take none.
     */
    @GetMapping("/amizades/{id}")
    private List<ListarAmizadesResponse> listarAmizades(@PathVariable Long id) {
        return listarAmizadesUsuarioService.listarAmizades(id);
    }

    @GetMapping("/amizades/pendentes")
    private List<ListarAmizadesResponse> listarPendentes() {
        return listarAmizadesUsuarioService.listarPendentes();
    }

    @GetMapping("/amizades/naoRespondidas")
    private List<ListarAmizadesResponse> listarNaoRespondidas() {
        return listarAmizadesUsuarioService.listarNaoRespondidas();
    }

    @PostMapping("/amizades/{id}")
    private void solicitarAmizade(@PathVariable Long id) {
        solicitarAmizadeService.solicitar(id);
    }

    /**
     * resposta is an arbitrary path string handed to the service untouched; this controller does
     * not limit it to particular words.
     */
    @PutMapping("/amizades/{id}/{resposta}")
    private void responderSolicitacao(@PathVariable Long id, @PathVariable String resposta) {
        responderSolicitacaoService.responder(id, resposta);
    }

    /**
     * /listar is literal, so it wins over GET /{id} and never reaches the Long conversion.
     */
    @GetMapping("/listar")
    private List<ListarUsuariosResponse> listar() {
        return listarUsuariosService.listar();
    }
}
